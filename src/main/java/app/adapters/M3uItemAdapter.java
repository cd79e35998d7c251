package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.binding.BindingBase2;
import app.tvremote.viewmodels.InputViewModel;

import solmenia.app.tvremote.models.M3UItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Channel rows from an M3U playlist, fed through submitList and diffed by URL. Each row loads its
 * logo with Glide and falls back to a letter placeholder.
 */
public final class M3uItemAdapter extends ListAdapter<M3UItem, RecyclerView.ViewHolder> {
    public final Context context;
    public final Function1<Integer, Unit> onItemClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        M3UItem m3UItem = getItem(position);
        M3uItemViewHolder m3UViewHolder = (M3uItemViewHolder) holder;

        InputViewModel inputViewModel = m3UViewHolder.viewModel;
        inputViewModel.titleText.k(m3UItem.getTitle());
        inputViewModel.subtitleText.k(m3UItem.getUrl());
        inputViewModel.hintText.k(m3UItem.getLogoUrl());

        m3UViewHolder.binding.setViewModel(m3UViewHolder.viewModel);

        // placeholder: first letter of the title on a rounded background in a random colour
        String title = ud.s_2.o1(m3UItem.getTitle()).toString();
        // An empty title falls back to a single space, so charAt(0) is never called on an empty
        // string.
        String string = title.length() > 0 ? String.valueOf(title.charAt(0)) : " ";

        f6.b_2.a_2 builder = new f6.b_2.a_2();
        builder.f = true;
        builder.c = Typeface.DEFAULT;
        // Converts 23 dp to pixels as densityDpi / 160 * 23, truncated to int. At 480 dpi this is
        // 480 / 160 * 23 = 69 px.
        float radius = (int) ((float) this.context.getResources().getDisplayMetrics().densityDpi / 160.0f * 23.0f);
        // RoundRectShape takes eight values, an x and a y radius for each of the four corners.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
        builder.d = roundRectShape;
        f6.a_2 colorGenerator = f6.a_2.c;
        List<Integer> colors = colorGenerator.a;
        // The colour is picked at random on every bind, so the same channel can change colour when
        // its row is rebound or recycled.
        builder.b = colors.get(colorGenerator.b.nextInt(colors.size())).intValue();
        builder.a = string;
        f6.b_2 placeholder = new f6.b_2(builder);

        RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(this.context).load(m3UItem.getLogoUrl()).f(v3.l_2.a);

        // shared options are created on first use
        k4.g_2 sharedOptions;
        // Built once and kept in a static field, so later binds reuse it. RecyclerView binds on
        // the main thread.
        if (k4.g_2.Y != null) {
            sharedOptions = k4.g_2.Y;
        } else {
            k4.g_2 createdOptions = (k4.g_2) ((k4.g_2) new k4.g_2().x(c4.m_2.b, new c4.k_2())).c();
            k4.g_2.Y = createdOptions;
            sharedOptions = createdOptions;
        }
        k4.g_2 requestOptions = ((k4.g_2) sharedOptions.q(placeholder)).h(placeholder);
        RequestBuilder<Drawable> oldRequest = request.apply(requestOptions);
        // into replaces any earlier Glide request on this ImageView, so a recycled row does not
        // end up showing another channel's logo.
        oldRequest.into(m3UViewHolder.binding.logoImageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BindingBase2 binding;
        binding = BindingBase2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new M3uItemViewHolder(binding);
    }

    public final class M3uItemViewHolder extends RecyclerView.ViewHolder {
        public final BindingBase2 binding;
        public final InputViewModel viewModel;

        public M3uItemViewHolder(BindingBase2 bindingBase2) {
            super(bindingBase2.getRoot());
            binding = bindingBase2;
            viewModel = new InputViewModel();

            bindingBase2.setClickListener(new com.google.android.material.snackbar.a_2(5, this, M3uItemAdapter.this));
        }
    }

    /**
     * context is held for the adapter's lifetime, for Glide and display metrics.
     */
    public M3uItemAdapter(Context context, Function1<Integer, Unit> onItemClick) {
        super(new M3uItemDiffCallback());
        this.context = context;
        this.onItemClick = onItemClick;
    }
}
